/*
 * Closes the ticket screen: dismisses its dialog if it is showing, clears the dialog field, then
 * finishes the activity.
 */
package help;

import android.view.View;

import com.almevik.trainnr.member.view.help.GenerateTicket;

public final class GenerateTicketCloseListener implements View.OnClickListener {
  public final GenerateTicket ticket;

  @Override
  public final void onClick(View view) {

    // The field is set to null whether or not the dialog was showing. A missing dialog goes
    // straight to finish.
    if (ticket.dialog != null) {
      if (ticket.dialog != null && ticket.dialog.isShowing()) {
        ticket.dialog.dismiss();
      }
      ticket.dialog = null;
    }
    ticket.finish();
  }

  public GenerateTicketCloseListener(GenerateTicket ticket) {
    this.ticket = ticket;
  }
}
