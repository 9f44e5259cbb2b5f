package com.renvolin.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.utils.GlobalValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ChatProfileActivityTest {

    @Test
    public void showsTheUsersProfileWithTheirPosts() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        ChatProfileActivity profile = Robolectric.buildActivity(ChatProfileActivity.class,
                new Intent(context, ChatProfileActivity.class).putExtra(GlobalValues.constKeyObjectId, "seed-ana")).setup().get();

        TextView name = profile.findViewById(R.id.tvUserName);
        TestSupport.idleUntil(() -> name.getText().toString().equals("Ana Silva"));
        assertEquals("Dance every day", ((TextView) profile.findViewById(R.id.tvBio)).getText().toString());
        assertEquals("2", ((TextView) profile.findViewById(R.id.tvMyPost)).getText().toString());
        RecyclerView posts = profile.findViewById(R.id.recyclerView_videolist_profile);
        TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 2);
    }
}
