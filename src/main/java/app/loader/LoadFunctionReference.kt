package app.loader

import Za.y_2
import metadata.classid.s_2

/** Unbound reference to the deserializer's function loader. */
public val LoadFunctionReference: (s_2, y_2) -> Any? = s_2::loadFunction
