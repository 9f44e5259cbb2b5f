package com.renvolin.chat.Fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renvolin.R;
import com.renvolin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Test
    public void listsTheConversationsInTheDatabaseOldestAtTheBottom() throws Exception {
        TestSupport.backend();
        String uid = TestSupport.signInAnonymously();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        conversation(root, uid, "seed-ben", 200, "See you tomorrow");
        conversation(root, uid, "seed-ana", 100, "Hello from Ana");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.chatRecycleList);
        TestSupport.idleUntil(() -> "Ben Okafor".equals(text(list, 1, R.id.textViewSingleListName))
                && "Hello from Ana".equals(text(list, 0, R.id.textViewSingleListStatus)));

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ana Silva", text(list, 0, R.id.textViewSingleListName));
        assertEquals("See you tomorrow", text(list, 1, R.id.textViewSingleListStatus));
    }

    private static void conversation(DatabaseReference root, String uid, String other, long timeStamp, String message) {
        Map<String, Object> conv = new HashMap<>();
        conv.put("seen", true);
        conv.put("time_stamp", timeStamp);
        root.child("chats").child(uid).child(other).setValue(conv);
        Map<String, Object> text = new HashMap<>();
        text.put("message", message);
        text.put("from", other);
        text.put("time", timeStamp);
        root.child("messages").child(uid).child(other).push().setValue(text);
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
