package pl.droidsonroids.gif;

/**
 * Styleable attribute ids and indices for the GIF views.
 */
public final class i {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    /**
     * Element order must match the GifTextureView_ index constants above.
     */
    public static final int[] GifTextureView = new int[]{
            2130903422, 2130903467
    };
    public static final int[] GifView = new int[]{
            2130903419
    };
    /**
     * Indexes into GifView, whose only element sits at 0.
     */
    public static final int GifView_freezesAnimation = 0;
}
