/*
 * Checks the generated R classes by reflection. The first test walks every nested type except
 * styleable and checks three things: each id has top byte 0x7f, all ids in a type share one type
 * byte that no other type uses, and no id value appears twice anywhere. The second test checks
 * each styleable int[] against the int constants named after it and prefixed with its name, and
 * against R.attr.
 */
package com.jieli.btsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    /** Each type's ids are 0x7f, that type's own byte, then the entry; no id stands twice. */
    @Test
    public void idsByTypeAndName() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and indexes rather than ids, and calling getInt on an int[]
            // field would throw.
            if (type == R.styleable.class) {
                continue;
            }
            // Stays null until the first field of a type sets it, so a type with no fields records
            // no byte.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For example, id 0x7f0a0012 shifted right by 16 gives 0x7f0a, and masking gives
                // 0x0a; shifting it right by 24 without sign gives 0x7f.
                int idTypeByte = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    // put returns the earlier type name when another type already used this byte,
                    // which fails the test.
                    assertNull("type byte of " + name, typeOfByte.put(typeByte, type.getSimpleName()));
                }
                assertEquals("type byte of " + name, (int) typeByte, idTypeByte);
                // This map is shared by all types, so a repeat is caught even across different
                // types.
                assertNull("id of " + name, nameOfId.put(id, name));
            }
        }
    }

    /** X ascends, each element has its index X_name, and X[X_name] is that attribute's id. */
    @Test
    public void styleableSets() throws Exception {
        Field[] fields = R.styleable.class.getDeclaredFields();
        for (Field set : fields) {
            if (set.getType() != int[].class) {
                continue;
            }
            int[] attrs = (int[]) set.get(null);
            // Uses strict less-than, so a duplicate attribute in a set also fails.
            for (int i = 1; i < attrs.length; i++) {
                assertTrue(set.getName() + " ascends at " + i, attrs[i - 1] < attrs[i]);
            }
            // Records which constant claims each slot of the set.
            String[] indexNames = new String[attrs.length];
            String prefix = set.getName() + "_";
            for (Field index : fields) {
                if (index.getType() != int.class || !index.getName().startsWith(prefix)) {
                    continue;
                }
                int i = index.getInt(null);
                assertTrue(index.getName() + " within " + set.getName(), i >= 0 && i < attrs.length);
                // Fails when two constants point at the same slot.
                assertNull(index.getName() + " shares its index", indexNames[i]);
                indexNames[i] = index.getName();
                String attr = index.getName().substring(prefix.length());
                if (attr.startsWith("android_")) {
                    // Signed comparison: framework ids must fall below the app range.
                    assertTrue(index.getName() + " is a framework id", attrs[i] < 0x7f000000);
                } else {
                    // getField throws when R.attr has no such name, and that also fails the test.
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[i]);
                }
            }
            // Every slot of the set must have been claimed by some index constant.
            for (int i = 0; i < attrs.length; i++) {
                assertTrue(set.getName() + "[" + i + "] has an index constant", indexNames[i] != null);
            }
        }
    }
}
