/*
 * Holds named int constants, one per field. Every field except default_gap is set in its
 * declaration to a literal, which makes it a compile-time constant. Other classes copy such a
 * constant's value into their own compiled code, so changing one requires recompiling the classes
 * that use it.
 */
package app.res;

public final class Dimens {
    public static final int notification_large_icon_width = 2131165829;

    public static final int notification_big_circle_margin = 2131165826;

    public static final int notification_media_narrow_margin = 2131165831;

    public static final int notification_action_icon_size = 2131165824;

    public static final int compat_button_inset_vertical_material = 2131165324;

    public static final int compat_button_padding_horizontal_material = 2131165325;

    public static final int compat_notification_large_icon_max_height = 2131165328;

    /**
     * default_gap is a blank final set in the static block, so it is not a constant expression. It
     * cannot be used as a switch case label or an annotation value, and readers load it at run
     * time. It must be assigned exactly once there, or compilation fails.
     */
    public static final int default_gap;
    static {
        default_gap = 2131165332;
    }

    public static final int notification_subtext_size = 2131165836;

    public static final int notification_top_pad_large_text = 2131165838;

    public static final int notification_right_icon_size = 2131165832;

    public static final int compat_button_padding_vertical_material = 2131165326;

    public static final int notification_main_column_padding_top = 2131165830;

    public static final int compat_control_corner_material = 2131165327;

    public static final int notification_top_pad = 2131165837;

    public static final int notification_right_side_padding_top = 2131165833;

    public static final int notification_small_icon_size_as_large = 2131165835;

    public static final int compat_notification_large_icon_max_width = 2131165329;

    public static final int notification_small_icon_background_padding = 2131165834;

    public static final int notification_large_icon_height = 2131165828;

    public static final int compat_button_inset_horizontal_material = 2131165323;

    public static final int notification_action_text_size = 2131165825;

    public static final int notification_content_margin_start = 2131165827;
}
