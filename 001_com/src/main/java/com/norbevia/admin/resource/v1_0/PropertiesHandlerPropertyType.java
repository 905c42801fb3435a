/*
 * A runtime-visible annotation naming the property class a handler works with. Because it is
 * @Inherited, a subclass without its own annotation takes its parent's.
 */
package com.norbevia.admin.resource.v1_0;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface PropertiesHandlerPropertyType {
	Class clazz();
}
