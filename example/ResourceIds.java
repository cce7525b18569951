/*
 * Prints a few resource ids from R in hex and decimal, then reads the ArcView_bgColor index and
 * prints the ArcView entry at that index next to R.attr.bgColor, so the two can be compared by
 * eye.
 */
import com.jieli.btsmart.R;

/** Looks up resource ids through R as an app's code does. Run after the build:
 *  java -cp target/classes example/ResourceIds.java */
public class ResourceIds {

    public static void main(String[] args) {
        show("R.string.about", R.string.about);
        show("R.layout.activity_home", R.layout.activity_home);
        show("R.color.black_000000", R.color.black_000000);
        show("R.id.app_logo", R.id.app_logo);

        int index = R.styleable.ArcView_bgColor;
        // The entry at the index should equal R.attr.bgColor.
        System.out.printf("R.styleable.ArcView_bgColor = %d, R.styleable.ArcView[%d] = 0x%08x, R.attr.bgColor = 0x%08x%n",
                index, index, R.styleable.ArcView[index], R.attr.bgColor);
    }

    private static void show(String name, int id) {
        System.out.printf("%s = 0x%08x (%d)%n", name, id, id);
    }
}
