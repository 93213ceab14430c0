/*
 * Opens a conversation with the shown instructor when the message control is clicked. The click
 * asks the messaging repository, through ApiLoader, for the conversation id of the activity's
 * instructorProfileId, and observes the result on the activity's lifecycle. While the request is
 * waiting it shows a loader, and on failure it shows an error message. On success it starts
 * ConversationActivity with the conversation id, the instructor id, the display name and the
 * profile image path. Nothing happens if no profile was supplied.
 */
package app.instructor;

import android.view.View;

import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew;
import com.almevik.trainnr.member.view.messaging.ConversationActivity;

import app.course.model.InstructorProfile;
import app.course.model.MediaImage;
import support.messages.ConversationId;
import app.member.repo.MessagingRepository;
import app.base.ui.BaseActivity;
import app.webservice.ApiLoader;
import app.webservice.Resource;

public final class MessageClickListener implements View.OnClickListener {
    public final InstructorProfileActivityNew activity;
    public final InstructorProfile instructorProfile;

    public MessageClickListener(InstructorProfileActivityNew activity, InstructorProfile instructorProfile) {
        this.activity = activity;
        this.instructorProfile = instructorProfile;
    }

    @Override
    public final void onClick(View view) {
        if (this.instructorProfile != null) {
            // Each click starts a new request and adds a new observer tied to the activity's
            // lifecycle.
            ApiLoader.LoaderFactory.loadWithDefaults(ApiLoader.LoaderFactory,
                 MessagingRepository.INSTANCE.getMessagingRequests().getConversationId(this.activity.instructorProfileId), ConversationId.class, null, null,
                            12).observe(this.activity, new androidx.lifecycle.Observer() {
                        @Override
                        public void onChanged(Object it) {
                            Resource conversationResponse = (Resource) it;
                            // Ordinal 0 is handled as success, 1 as error and 2 as loading; any
                            // other status is ignored.
                            int id = conversationResponse.status.ordinal();
                            String string = null;
                            if (id != 0) {
                                if (id != 1) {
                                    if (id == 2) {
                                        activity.showLoader(null);
                                        return;
                                    }
                                    return;
                                }
                                // Dismisses the loader shown during loading, then shows the
                                // response's message.
                                activity.dismissLoader();
                                activity.showError(conversationResponse.message, null, null);
                                return;
                            }
                            activity.dismissLoader();
                            ConversationActivity.Factory companion = ConversationActivity.Factory;
                            InstructorProfileActivityNew instructorProfileActivityNew = activity;
                            ConversationId data = (ConversationId) conversationResponse.data;
                            // With no data, the id is read from a fallback new
                            // ConversationId(null, 1), and a null id becomes -1 on the next line.
                            Long conversationIdValue = (data == null ? new ConversationId(null, 1) : data).ConversationId;
                            long conversationId = conversationIdValue != null ? conversationIdValue : -1L;
                            long instructorProfileId = activity.instructorProfileId;
                            StringBuilder sb = new StringBuilder();
                            InstructorProfile instructorProfile = MessageClickListener.this.instructorProfile;
                            if (instructorProfile != null) {
                                string = instructorProfile.firstName;
                            }
                            sb.append(string);
                            sb.append(' ');
                            InstructorProfile instructorProfile2 = MessageClickListener.this.instructorProfile;
                            sb.append(instructorProfile2 != null ? instructorProfile2.lastName : null);
                            // The name is firstName, a space, then lastName, so "A" and "B" give
                            // "A B".
                            String name = sb.toString();
                            InstructorProfile instructorProfile3 = MessageClickListener.this.instructorProfile;
                            MediaImage profileImage = instructorProfile3 != null ? instructorProfile3.profileImage : null;
                            String str = profileImage != null ? profileImage.imagePath : null;
                            // A missing profile or image gives an empty path rather than null.
                            if (str == null) {
                                str = "";
                            }
                            companion.startConversation(instructorProfileActivityNew, conversationId, instructorProfileId, name, str, false);
                        }
                    });
        }
    }


}
