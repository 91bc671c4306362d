// Stand-in for ObjectBox's @Entity (io.objectbox.annotation): the native library is x86_64 only (GUIDE.md).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface Entity {
}
