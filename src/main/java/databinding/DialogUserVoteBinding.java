/*
 * Plain holder for the rating dialog's five star images and two buttons. The fields are not final
 * and there is no constructor, so each starts null until a caller assigns it.
 */
package databinding;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

/** Views of the dialog_user_vote layout: the five stars and the two buttons. */
public final class DialogUserVoteBinding {
    public ImageView ivStar01;
    public ImageView ivStar02;
    public ImageView ivStar03;
    public ImageView ivStar04;
    public ImageView ivStar05;
    public MaterialButton mbNotNow;
    public MaterialButton mbRateNow;
}
