/*
 * Names fixed int identifiers for animation and motion-spec entries, so callers can use a symbol
 * instead of a raw number. Every value begins with 0x7f02. The low 16 bits count up from 0x0000 to
 * 0x0013, following the sorted order of the names, with no gaps.
 */
package app.resources.ui;

public final class AnimationResources
{
    public static final int design_appbar_state_list_animator = 0x7f020000;
    public static final int design_fab_hide_motion_spec = 0x7f020001;
    public static final int design_fab_show_motion_spec = 0x7f020002;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020003;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f020004;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f020005;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f020006;
    public static final int mtrl_btn_state_list_anim = 0x7f020007;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020008;
    public static final int mtrl_card_state_list_anim = 0x7f020009;
    /**
     * Splitting 0x7f02000a gives 0x7f, then 0x02, then 0x000a, so this is entry 10 of the twenty,
     * counting from zero.
     */
    public static final int mtrl_chip_state_list_anim = 0x7f02000a;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02000b;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02000c;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000d;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000e;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02000f;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020010;
    public static final int mtrl_fab_show_motion_spec = 0x7f020011;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020012;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020013;
}
