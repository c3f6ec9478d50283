/*
 * Holds the int resource ids the library refers to, grouped into nested classes by resource kind:
 * drawables, a view id, a layout and a string. Code reads them as plain constants such as
 * ResourceIds.drawable.obleria_close, and no part of this class holds state.
 */
package com.obleria.sdk;

public final class ResourceIds {
  /**
   * Private constructors here and in each nested class keep these holders from being instantiated.
   */
  private ResourceIds() {}

  /**
   * Drawable IDs.
   */
  public static final class drawable {
    private drawable() {}

    public static final int obleria_ad_badge = 2131231220;

    public static final int obleria_bar_controller = 2131231221;

    public static final int obleria_bar_red = 2131231222;

    public static final int obleria_close = 2131231223;

    public static final int obleria_controller = 2131231224;

    public static final int obleria_pause = 2131231225;

    public static final int obleria_play = 2131231226;

    public static final int obleria_replay = 2131231227;

    public static final int obleria_sound_off = 2131231228;

    public static final int obleria_sound_on = 2131231229;

    public static final int obleria_triangle = 2131231230;
  }

  /**
   * View IDs.
   */
  public static final class id {
    private id() {}

    public static final int obleria_player_view = 2131362625;
  }

  /**
   * Layout IDs.
   */
  public static final class layout {
    private layout() {}

    public static final int obleria_player_view = 2131558803;
  }

  /**
   * String IDs.
   */
  public static final class string {
    private string() {}

    public static final int app_name = 2131886224;
  }
}
