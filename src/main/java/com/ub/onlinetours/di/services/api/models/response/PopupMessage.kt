package com.ub.onlinetours.di.services.api.models.response

/**
 * The "popup_message" object of an order or a flight. No caller reads a field of it, so it holds
 * none: any JSON object parses into it.
 */
class PopupMessage
