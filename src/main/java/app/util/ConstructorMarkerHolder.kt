package app.util

import kotlin.jvm.internal.DefaultConstructorMarker

// Empty holder, created only through the synthetic constructor marker.
class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
