/*
 * Checks by reflection that each field of every non-empty nested class of R packs three parts: a
 * top byte of 0x7f, a second byte shared within that class and unique across classes, and a low
 * 16-bit entry that is below the class's field count and never repeats.
 */
package com.tool.calc.beijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedAsPackageTypeEntry() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            if (fields.length == 0) {
                continue;
            }
            // The first field sets the class's type byte; for example, 0x7f030005 gives 0x03.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            String owner = typeOwners.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte with " + owner, owner);
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                // Entries must stay in 0..n-1 without repeats, so n fields use each index exactly
                // once.
                assertTrue(name + " entry out of range", entry < fields.length);
                assertTrue(name + " repeats an entry", entries.add(entry));
            }
        }
        assertFalse("R has no ids", typeOwners.isEmpty());
    }
}
