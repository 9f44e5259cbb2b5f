/*
 * Shows the signed-in user's conversations, read from chats/<uid> in the Realtime Database and
 * ordered by each entry's time_stamp child, as rows in a RecyclerView. onCreateView resolves the
 * views and database references. onStart builds a FirebaseRecyclerAdapter tied to this fragment's
 * lifecycle. Each bound row fetches a profile over Retrofit for its name and photo, listens to the
 * newest message under messages/<uid>/<other id>, and listens to users/<other id> for the online
 * flag and the click that opens ChatActivity. Bound holders are collected in mBoundHolders, and
 * onStop detaches their listeners. The row view's tag lets late profile responses tell whether the
 * row was rebound to another user.
 */
package com.renvolin.chat.Fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.renvolin.R;
import com.renvolin.chat.ChatActivity;
import com.renvolin.chat.Conv;
import com.renvolin.chat.MessageAdapter;
import com.renvolin.chat.chatsearchmain;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends Fragment {

    private View mMainView;
    private RecyclerView mConvList;

    private DatabaseReference mConvDatabase;
    private DatabaseReference mMessageDatabase;
    private DatabaseReference mUsersDatabase;

    private FirebaseAuth mAuth;

    private String mCurrent_user_id;
    RelativeLayout userrl;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView search_edittext;

    private MessageAdapter messageAdapter;
    private ImageView circleImageViewUserImage;
    private TextView time_text_layout;
    private ImageButton backarrow_chat;
    private View chatdetail;

    private TextView textView3;

    private TextView userStatusView;
    /**
     * Holders that may still carry live database listeners. onBindViewHolder adds to it and onStop
     * empties it. It is a set, so a holder that is rebound many times is held once.
     */
    private final Set<ConvViewHolder> mBoundHolders = new HashSet<>();
    public static final String TAG = "chatFragment";

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_chat, container, false);

        mConvList = mMainView.findViewById(R.id.chatRecycleList);
        time_text_layout = mMainView.findViewById(R.id.time_text_layout1);
        mAuth = FirebaseAuth.getInstance();
        backarrow_chat = mMainView.findViewById(R.id.backarrow_chat);

        // The cast requires the chatdetail element in fragment_chat to be a ScrollView, or this
        // line throws ClassCastException; afterwards only View methods are used.
        chatdetail = (ScrollView) mMainView.findViewById(R.id.chatdetail);

        circleImageViewUserImage = mMainView.findViewById(R.id.circleImageViewUserImage);

        shimmerFrameLayout = mMainView.findViewById(R.id.shimmerViewContainer_chat);
        userrl = mMainView.findViewById(R.id.userrl);
        search_edittext = mMainView.findViewById(R.id.search_edittext);


        // FirebaseAuth returns null from getCurrentUser() when no one is signed in, so this line
        // throws and the fragment can only be shown to a signed-in user.
        mCurrent_user_id = mAuth.getCurrentUser().getUid();

        mConvDatabase = FirebaseDatabase.getInstance().getReference().child("chats").child(mCurrent_user_id);
        // keepSynced keeps the local cache of this path up to date even while no listener is
        // attached, so the list can fill from cache.
        mConvDatabase.keepSynced(true);
        mUsersDatabase = FirebaseDatabase.getInstance().getReference().child("users");
        mUsersDatabase.keepSynced(true);
        // Per-user message threads sit under this node, keyed by the other user's id; each row
        // queries its own child.
        mMessageDatabase = FirebaseDatabase.getInstance().getReference().child("messages").child(mCurrent_user_id);




        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout and stack-from-end together, the last item of the ascending
        // time_stamp query, the newest conversation, is drawn at the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        mConvList.setHasFixedSize(true);
        mConvList.setLayoutManager(linearLayoutManager);

        // Inflate the layout for this fragment
        return mMainView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Both click listeners are set again on every onStart. Each replaces the whole
        // R.id.content container and records a back-stack entry, so Back returns here.
        search_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, new chatsearchmain());
                fragmentTransaction.addToBackStack("SearchWithTabsFragment");
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state; the cost is that the transaction may be lost if that state is later
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });


        backarrow_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, new HomeFragment());
                fragmentTransaction.addToBackStack(HomeFragment.TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        // Ascending order by the time_stamp child; entries that lack it sort before all others.
        Query conversationQuery = mConvDatabase.orderByChild("time_stamp");

        // With a lifecycle owner, the adapter starts listening on this fragment's onStart and
        // stops on onStop without explicit calls.
        FirebaseRecyclerOptions<Conv> options = new FirebaseRecyclerOptions.Builder<Conv>()
                .setLifecycleOwner(this)
                .setQuery(conversationQuery, Conv.class)
                .build();

        FirebaseRecyclerAdapter<Conv, ConvViewHolder> firebaseConvAdapter = new FirebaseRecyclerAdapter<Conv, ConvViewHolder>(options) {

            @Override
            public ConvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_list_single_user, parent, false);

                return new ConvViewHolder(v);
            }

            @Override
            protected void onBindViewHolder(final ConvViewHolder holder, final int position, final Conv conv) {


                // The conversation key is the other user's id, and it drives every lookup below.
                String list_user_id = getRef(position).getKey();
                final String key = getRef(position).getKey();
                // A recycled holder still carries the listeners of the row it showed before.
                // Without removing them, that earlier conversation's updates would keep
                // overwriting this row.
                holder.removeListeners();
                mBoundHolders.add(holder);
                // The tag records which user the row shows now, so the asynchronous profile
                // callback can detect a rebind.
                holder.mView.setTag(list_user_id);

                // A window of one child: onChildAdded fires for the current newest message and
                // again whenever a newer one arrives.
                Query lastMessageQuery = mMessageDatabase.child(list_user_id).limitToLast(1);
                holder.lastMessageQuery = lastMessageQuery;

                WebApiManager.shared(getContext()).service.getProfile(list_user_id).enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        if (response.isSuccessful()) {
                            // The shimmer placeholder goes away on the first successful response,
                            // even one dropped as stale just below.
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // Example: the holder is bound to user A, then rebound to B before A's
                            // profile arrives. The tag now reads B, so A's response returns
                            // without touching the row.
                            if (!list_user_id.equals(holder.mView.getTag())) {
                                return;
                            }

                            UserModel user = response.body();

                            if (user != null) {

                                // String concatenation turns a null first or last name into the
                                // text "null".
                                String username = user.getFirstName() + " " + user.getLastName();

                                holder.setName(username);

                                if (user.getProfileFullPath() != null) {
                                    holder.setUserImage(user.getProfileFullPath());
                                }
                            } else {
                                // A successful response with no body shows this placeholder label
                                // instead of a name.
                                holder.setName("UserId");
                            }
                        }
                    }

                    // On failure the row keeps whatever name and image it already showed.
                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {

                    }
                });



                lastMessageQuery.addChildEventListener(holder.lastMessageListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot childDataSnapshot, String s) {

                        // Each message node is expected to have a message child; the text is shown
                        // bold or normal according to the seen flag of the Conv captured at bind
                        // time.
                        String data = childDataSnapshot.child("message").getValue().toString();
                        holder.setMessage(data, conv.isSeen());
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                        getActivity();

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        // In a one-child window, removal fires when a newer message pushes the old
                        // one out or the newest is deleted. The removed text is shown until the
                        // next onChildAdded replaces it.
                        String mess_text = dataSnapshot.child("message").getValue().toString();
                        holder.setMessage(mess_text, conv.isSeen());
                        if(mess_text==null){
                            mConvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

                // The reference and listener are stored on the holder so removeListeners can
                // detach exactly this pair later.
                holder.userRef = mUsersDatabase.child(list_user_id);
                holder.userRef.addValueEventListener(holder.userListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // When the user node has no online child, the icon keeps its previous
                        // visibility.
                        if(dataSnapshot.hasChild("online")) {

                            String userOnline = dataSnapshot.child("online").getValue().toString();
                            holder.setUserOnline(userOnline);

                        }
                        // The click listener is rebuilt on each change of the user node, so the
                        // row only becomes clickable after the first onDataChange. It opens
                        // ChatActivity with the other user's id under "user_id".
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                                chatIntent.putExtra("user_id", list_user_id);
                                startActivity(chatIntent);
                            }
                        };


                        holder.mView.setOnClickListener(listener);

                    }


                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Utils.hideProgressDialog();

                    }
                });


            }
        };

        // A fresh adapter is built on every onStart; the previous one was detached from the
        // lifecycle in onStop.
        mConvList.setAdapter(firebaseConvAdapter);

        // A one-time read of the whole conversation node: if it has children the progress dialog
        // is hidden, and if it is empty the chatdetail view is shown instead.
        mConvDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                if(dataSnapshot.hasChildren()){
                    Utils.hideProgressDialog();

                }
                else {
                    chatdetail.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter has stopped listening; onStart builds a new one, so this one must not restart.
        getLifecycle().removeObserver((LifecycleObserver) mConvList.getAdapter());
        // Detaches every row's message and user listeners, then forgets the holders so the next
        // start tracks only newly bound ones.
        for (ConvViewHolder holder : mBoundHolders) {
            holder.removeListeners();
        }
        mBoundHolders.clear();
    }

    /**
     * Each holder keeps the query, reference and listeners it attached so they can be removed when
     * it is rebound or the fragment stops.
     */
    public static class ConvViewHolder extends RecyclerView.ViewHolder{

        View mView;
        UserModel userModel;
        Conv conv;
        Query lastMessageQuery;
        ChildEventListener lastMessageListener;
        DatabaseReference userRef;
        ValueEventListener userListener;

        /**
         * Each listener field is nulled after removal, so repeated calls are harmless. The query
         * and reference are only touched when a listener is recorded.
         */
        private void removeListeners() {
            if (lastMessageListener != null) {
                lastMessageQuery.removeEventListener(lastMessageListener);
                lastMessageListener = null;
            }
            if (userListener != null) {
                userRef.removeEventListener(userListener);
                userListener = null;
            }
        }

        public ConvViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        /**
         * Unseen messages are drawn bold and seen ones normal. Typeface.create with NORMAL is used
         * to clear a bold style left over from an earlier binding.
         */
        public void setMessage(String message, boolean isSeen){
            TextView userStatusView = mView.findViewById(R.id.textViewSingleListStatus);
            RelativeLayout userrl = mView.findViewById(R.id.userrl);
            userStatusView.setText(message);
            if(userStatusView==null){
                userrl.setVisibility(View.GONE);
            }
            else {
                userrl.setVisibility(View.VISIBLE);
            }
            if (isSeen){
                userStatusView.setTypeface(Typeface.create(userStatusView.getTypeface(), Typeface.NORMAL));
            } else {
                userStatusView.setTypeface(userStatusView.getTypeface(), Typeface.BOLD);
            }
        }

        public void setName(String name){

            TextView userNameView = mView.findViewById(R.id.textViewSingleListName);
            userNameView.setText(name);

        }

        public void setTime(String time){
            TextView time_text_layout = mView.findViewById(R.id.time_text_layout1);
            time_text_layout.setText(time);
        }
        public void setUserImage(String thumb_image) {

            CircleImageView userImageView = mView.findViewById(R.id.circleImageViewUserImage);
            String thumbImage = thumb_image.replace("https://","");
           Glide.with(userImageView).load("https://"+thumbImage).placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy).into(userImageView);

        }


        public void setUserOnline(String online_status) {

            ImageView userOnlineView = mView.findViewById(R.id.userSingleOnlineIcon);

            // Only the exact string "true" shows the dot. INVISIBLE still keeps its space, so the
            // row layout does not shift.
            if(online_status.equals("true")){

                userOnlineView.setVisibility(View.VISIBLE);

            } else {

                userOnlineView.setVisibility(View.INVISIBLE);

            }

        }

    }


}
