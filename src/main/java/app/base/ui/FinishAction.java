/*
 * Kotlin Function0 callback that finishes the activity it reaches through its owner's parent
 * object, then returns Unit.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
   public final FinishOwner owner;

   @Override
   public Object invoke() {
      // The activity is looked up when the callback runs, not stored at construction, so it
      // follows the owner's current parent.
      this.owner.parent.this$0.activity.finish();
      return Unit.INSTANCE;
   }

   public FinishAction(FinishOwner owner) {
      super(0);
      this.owner = owner;
   }
}
