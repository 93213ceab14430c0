/*
 * Turns the basic-info save button on only while the watched text contains something other than
 * whitespace. Non-blank text enables the button at full opacity. Empty or whitespace-only text
 * disables it and dims it to half opacity. Only afterTextChanged does any work; the other two
 * callbacks are empty.
 */
package help;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.binding.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveButtonTextWatcher implements TextWatcher {
  public final View view;

  @Override
  public void afterTextChanged(Editable editable) {
    // The text is trimmed before the check. Example: "  " trims to "" and disables the button,
    // while " a " trims to "a" and enables it.
    if (!TextUtils.isEmpty(StringsKt.trim(String.valueOf(editable)).toString())) {
      Intrinsics.checkNotNullExpressionValue(view,"view");
      // The button is looked up in the held view on every change, so that view must contain
      // basic_info_save; a missing button makes the null check throw.
      Button mButtonSave = view.findViewById(ViewIds.basic_info_save);
      Intrinsics.checkNotNullExpressionValue(mButtonSave ,"view.basic_info_save");
      ViewUtils.enable(mButtonSave);
      Intrinsics.checkNotNullExpressionValue(view,"view");
      Button mButtonSave1 = view.findViewById(ViewIds.basic_info_save);
      Intrinsics.checkNotNullExpressionValue(mButtonSave1,"view.basic_info_save");
      mButtonSave1.setAlpha(1.0F);
    } else {
      Intrinsics.checkNotNullExpressionValue(view,"view");
      Button mButtonSave = view.findViewById(ViewIds.basic_info_save);
      Intrinsics.checkNotNullExpressionValue(mButtonSave,"view.basic_info_save");
      ViewUtils.disable(mButtonSave);
      Intrinsics.checkNotNullExpressionValue(view,"view");
      Button mButtonSave1 = view.findViewById(ViewIds.basic_info_save);
      Intrinsics.checkNotNullExpressionValue(mButtonSave1,"view.basic_info_save");

      mButtonSave1.setAlpha(0.5F);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

  }

  public SaveButtonTextWatcher(View view) {
    this.view = view;
  }
}
