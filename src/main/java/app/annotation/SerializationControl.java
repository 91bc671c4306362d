package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that can be used to specify if a field can be serialized and/or deserialized.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializationControl {

    /**
     * Both flags default to true. Set one to false to turn off only that direction.
     */
    boolean serialize() default true;
    boolean deserialize() default true;

}
