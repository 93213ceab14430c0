/*
 * Single-method callback that passes a DiscardReason object to its implementer.
 */
package app.callback;

import app.data.program.DiscardReason;

public interface ResponseListener {
  void onResponse(DiscardReason data);
}
