/*
 * Forwards to PropertyMapper.mapIntEnum, which registers an int property whose values the
 * IntFunction maps to names, and returns the property id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class IntEnumMapper {
    public static int mapIntEnum(PropertyMapper mapper, String name, int resourceId, IntFunction mapping) {
        return mapper.mapIntEnum(name, resourceId, mapping);
    }
}
