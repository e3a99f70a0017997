package app.tracking

/**
 * The shake detector that MainActivity holds for the hidden stand switch; nothing registers it with the sensors.
 */
class ShakeDetector
