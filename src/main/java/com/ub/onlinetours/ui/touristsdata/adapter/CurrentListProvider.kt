/*
 * Declares no members, so implementers only gain this marker type.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

interface CurrentListProvider
