package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

/**
 * Base for an exercise card with demo, drill, feedback, like and rest sections. The constructor
 * receives every view but stores none of them.
 */
public abstract class GifCardBaseBinding extends ViewDataBinding {
  public GifCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barIcon, Button exerciseCardContinue, TextView exerciseCardContinueTitle,
      LinearLayout exerciseCardDemoContainer, GifImageView exerciseCardDemoImage,
      TextView exerciseCardDemoMain, LinearLayout exerciseCardDrill2Container,
      GifImageView exerciseCardDrill2Image, TextView exerciseCardDrill2Main,
      LinearLayout exerciseCardDrill3Container, GifImageView exerciseCardDrill3Image,
      TextView exerciseCardDrill3Main, LinearLayout exerciseCardFeedback,
      GifImageView exerciseCardFeedbackImage, TextView exerciseCardFeedbackMain,
      LinearLayout exerciseCardLike, GifImageView exerciseCardLikeImage,
      TextView exerciseCardLikeMain, TextView exerciseCardLoading, LinearLayout exerciseCardRest,
      TextView exerciseCardRestMain) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
