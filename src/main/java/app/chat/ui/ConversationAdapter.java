/*
 * Lists chat conversations in an inbox, one row per conversation with the recipient's photo and
 * name, and opens the chosen conversation when a row is tapped. Each bind picks one of two
 * arrangements of the same row: a blocked one when canUnblock is true, which centres the name and
 * shows a block status, or a normal one with the last message, its time and an unread badge. Both
 * arrangements set the visibility of the same six text views, so a recycled row keeps nothing from
 * the state it showed before.
 */
package app.chat.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.Conversation;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.messaging.ConversationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BaseActivity    activity;
    /**
     * The list is held by reference and never changed here; after altering it, its owner has to
     * call the RecyclerView notify methods or the rows stay as they were.
     */
    public final List<Conversation> conversations;

    public ConversationAdapter(BaseActivity activity, List<Conversation> conversations) {
        // A null activity or list is rejected by the Kotlin null checks with an exception.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(conversations, "conversations");

        this.activity      = activity;
        this.conversations = conversations;
    }

    public int getItemCount() {
        return this.conversations.size();
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View           view        = StringHelpers.inflate(parent, "parent", R.layout.inbox_row_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ConversationViewHolder(view);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ConversationActivity.Factory companion = ConversationActivity.Factory;
                BaseActivity activity = ConversationAdapter.this.activity;
                Long conversationId = ConversationAdapter.this.conversations.get(position).conversationId;
                // A missing conversationId is passed as -1, the second id is always -1, a null
                // recipientName becomes an empty string, the next text argument is always empty,
                // and receiveOnly is forwarded unchanged.
                long id = conversationId != null ? conversationId.longValue() : -1L;
                String recipientName = ConversationAdapter.this.conversations.get(position).recipientName;
                companion.startConversation(activity, id, -1L, recipientName == null ? "" : recipientName, "", ConversationAdapter.this.conversations.get(position).receiveOnly);
                // With unread messages, the landing screen refreshes shortly after the conversation opens
                if (ConversationAdapter.this.activity instanceof LandingScreenActivity && ConversationAdapter.this.conversations.get(position).unreadMessageCount > 0) {
                    // new Handler() binds to the looper of the thread handling the click, so
                    // observeInboxBadge runs on that thread 50 ms after startConversation returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((LandingScreenActivity) ConversationAdapter.this.activity).observeInboxBadge();
                        }
                    }, 50L);
                }
            }
        });
        // Glide loads the recipient photo into the circle view with no placeholder or error image
        // set here.
        Glide.with(this.activity).load(this.conversations.get(position).recipientProfileImage).into((CircleImageView) view.findViewById(ViewIds.client_img));
        if (this.conversations.get(position).canUnblock) {
                // Blocked arrangement: time and unread badge are removed (GONE, 8), the message
                // text is made INVISIBLE (4) so it keeps its space, and the block status and
                // centred name are shown (VISIBLE, 0).
                TextView textView = (TextView) view.findViewById(ViewIds.message_time);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.message_time");
                textView.setVisibility(8);
                TextView textView2 = (TextView) view.findViewById(ViewIds.unread_message_count);
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.unread_message_count");
                textView2.setVisibility(8);
                TextView textView3 = (TextView) view.findViewById(ViewIds.client_message_txt);
                Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.client_message_txt");
                textView3.setVisibility(4);
                TextView textView4 = (TextView) view.findViewById(ViewIds.block_status);
                Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.block_status");
                textView4.setVisibility(0);
                TextView textView5 = (TextView) view.findViewById(ViewIds.client_name_centre);
                Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.client_name_centre");
                textView5.setVisibility(0);
                TextView textView6 = (TextView) view.findViewById(ViewIds.client_name_centre);
                Intrinsics.checkNotNullExpressionValue(textView6, "holder.itemView.client_name_centre");
                textView6.setText(this.conversations.get(position).recipientName);


                // The regular name view is removed so only the centred name appears in this
                // arrangement.
                TextView textView7 = (TextView) view.findViewById(ViewIds.client_name);
                Intrinsics.checkNotNullExpressionValue(textView7, "holder.itemView.client_name");
                textView7.setVisibility(8);


        } else  {
            // The normal arrangement reverses each visibility set in the blocked branch and fills
            // the regular name instead of the centred one.
            TextView textView8 = (TextView) view.findViewById(ViewIds.client_name);
            Intrinsics.checkNotNullExpressionValue(textView8, "holder.itemView.client_name");
            textView8.setVisibility(0);
            TextView textView9 = (TextView) view.findViewById(ViewIds.client_name);
            Intrinsics.checkNotNullExpressionValue(textView9, "holder.itemView.client_name");
            textView9.setText(this.conversations.get(position).recipientName);
            TextView textView10 = (TextView) view.findViewById(ViewIds.client_name_centre);
            Intrinsics.checkNotNullExpressionValue(textView10, "holder.itemView.client_name_centre");
            textView10.setVisibility(8);
            TextView textView11 = (TextView) view.findViewById(ViewIds.message_time);
            Intrinsics.checkNotNullExpressionValue(textView11, "holder.itemView.message_time");
            textView11.setVisibility(0);
            TextView textView12 = (TextView) view.findViewById(ViewIds.client_message_txt);
            Intrinsics.checkNotNullExpressionValue(textView12, "holder.itemView.client_message_txt");
            textView12.setVisibility(0);
            TextView textView13 = (TextView) view.findViewById(ViewIds.block_status);
            Intrinsics.checkNotNullExpressionValue(textView13, "holder.itemView.block_status");
            textView13.setVisibility(8);
            TextView textView14 = (TextView) view.findViewById(ViewIds.message_time);
            Intrinsics.checkNotNullExpressionValue(textView14, "holder.itemView.message_time");
            // setTimeInMillis reads lastMessageDate as epoch milliseconds; the pattern h:mm a
            // gives a 12-hour time in the default time zone and locale, e.g. 14:05 prints as 2:05
            // PM, and with no date part older messages show only their time of day.
            long dateMillis = this.conversations.get(position).lastMessageDate;
            Calendar cal = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(cal, "calendar");
            cal.setTimeInMillis(dateMillis);
            cal.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");
            String formatted = formatter.format(cal.getTime());
            Intrinsics.checkNotNullExpressionValue(formatted, "format.format(calendar.time)");
            textView14.setText(formatted);
            TextView textView15 = (TextView) view.findViewById(ViewIds.client_message_txt);
            Intrinsics.checkNotNullExpressionValue(textView15, "holder.itemView.client_message_txt");
            String text = this.conversations.get(position).lastMessage;
            // Html.FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument
            // fromHtml; either way the markup in lastMessage becomes styled text and is trimmed of
            // leading and trailing whitespace, such as line breaks left by block tags.
            if (Build.VERSION.SDK_INT >= 24) {
                Spanned spannableText = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
                Intrinsics.checkNotNullExpressionValue(spannableText, "Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)");
                textView15.setText(StringsKt.trim(spannableText));
            } else {
                Spanned spannableText2 = Html.fromHtml(text);
                Intrinsics.checkNotNullExpressionValue(spannableText2, "Html.fromHtml(text)");
                textView15.setText(StringsKt.trim(spannableText2));
            }
            // A positive unread count is shown as its number, e.g. 3 shows "3"; zero or a negative
            // count removes the badge.
            if (this.conversations.get(position).unreadMessageCount > 0) {
                TextView textView16 = (TextView) view.findViewById(ViewIds.unread_message_count);
                Intrinsics.checkNotNullExpressionValue(textView16, "holder.itemView.unread_message_count");
                textView16.setVisibility(0);
                TextView textView17 = (TextView) view.findViewById(ViewIds.unread_message_count);
                Intrinsics.checkNotNullExpressionValue(textView17, "holder.itemView.unread_message_count");
                textView17.setText(String.valueOf(this.conversations.get(position).unreadMessageCount));
            } else {
                TextView textView18 = (TextView) view.findViewById(ViewIds.unread_message_count);
                Intrinsics.checkNotNullExpressionValue(textView18, "holder.itemView.unread_message_count");
                textView18.setVisibility(8);
            }

        }

    }

    /**
     * The holder only wraps the inflated inbox_row_layout view; onBindViewHolder finds every child
     * by id on each bind.
     */
    public static final class ConversationViewHolder extends RecyclerView.ViewHolder {
        public ConversationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

        }
    }
}
