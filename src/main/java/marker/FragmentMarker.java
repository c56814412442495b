package marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a fragment class.
 */
@Target(ElementType.TYPE)
public @interface FragmentMarker {
}
