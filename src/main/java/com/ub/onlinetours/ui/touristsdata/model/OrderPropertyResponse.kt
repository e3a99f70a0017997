package com.ub.onlinetours.ui.touristsdata.model

/**
 * A field of the order's tourist form (template or extra field). The screen keeps the lists; nothing reads a field.
 */
class OrderPropertyResponse
