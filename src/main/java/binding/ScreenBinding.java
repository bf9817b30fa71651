/*
 * Gives two screens a common set of untyped view slots; each slot starts null and is filled and
 * cast by the screen itself.
 */
package binding;

/**
 * View holder shared by the privacy settings and remove ads screens. The slots are generic; each
 * screen documents which view it puts where and casts back on reading.
 */
public final class ScreenBinding {

    /**
     * The slots are typed Object, so a wrong cast only fails when a screen reads the slot back.
     */
    public Object root;
    public Object toolbar;
    public Object firstIcon;
    public Object secondIcon;
    public Object thirdIcon;
    public Object firstItem;
    public Object secondItem;
    public Object thirdItem;
    public Object fourthItem;
    public Object firstSection;
    public Object secondSection;
    public Object infoText;

    public ScreenBinding(int mode) {
    }
}
