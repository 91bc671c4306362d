package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the adapter class to use for the annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface AdapterBinding {

    // Kept at runtime so it can be read through reflection. nullSafe is true unless set.
    Class<?> value();

    boolean nullSafe() default true;
}
