// Stand-in for the org.simple.eventbus library (AndroidEventBus): the @Subscriber annotation.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object that receives posted events. The method takes one
 * parameter; it receives every posted event whose class is assignable to that parameter's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
