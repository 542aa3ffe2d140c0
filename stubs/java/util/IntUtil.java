// Stand-in for an int-list helper named only by MultiClickListener's unreachable track-selection case.
package util;

import java.util.ArrayList;
import java.util.List;

public final class IntUtil {
    public static List<Integer> listOf(int... values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
