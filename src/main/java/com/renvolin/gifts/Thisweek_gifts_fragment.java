/*
 * Loads the gifts received by the user whose id arrives in the "userID" argument and lists them
 * newest first. onViewCreated queries the Firestore gifts collection, maps each document's string
 * fields into a ThisWeekBeen, and hands the list to ThisWeekGiftsAdapter in a vertical
 * RecyclerView. A failed query is logged and, while the fragment still has a context, reported
 * with a toast.
 */
package com.renvolin.gifts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.renvolin.R;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

public class Thisweek_gifts_fragment extends Fragment {

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    OffsetDateTime offset;
    private RecyclerView recyclerView_activity;
    ThisWeekGiftsAdapter thisWeekGiftsAdapter;
    /**
     * Keeps its initial value when no arguments are supplied, and becomes null if the bundle has
     * no userID key.
     */
    private String ReceiverId = "";
    String sevenDaysCurrentDate = "";
    String randomId;

    public Thisweek_gifts_fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thisweek_gifts_fragment, container, false);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The lookup happens here rather than in onCreateView because the query callback later
        // sets the layout manager and adapter on this view.
        recyclerView_activity = view.findViewById(R.id.recyclerView_activity);
        Log.d("Tarang", "sevenDaysCurrentDate: " + sevenDaysCurrentDate);

        if (getArguments() != null) {
            ReceiverId = getArguments().getString("userID");
            Log.d("Tarang", "userobjectId: " + ReceiverId);

        }


        // An equality filter on receiverId combined with ordering by TimeStamp needs a composite
        // Firestore index. The callback runs on the main thread, which lets it touch views
        // directly.
        db.collection("gifts").whereEqualTo("receiverId", ReceiverId).orderBy("TimeStamp", Query.Direction.DESCENDING).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            // A fresh list is built for each result, so a repeated load never
                            // appends to older data.
                            List<ThisWeekBeen> thisWeekBeenList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Log.d("TarangGetData", " TarangAdapterThisWeek" + document.getData());

                                ThisWeekBeen thisWeekBeen = new ThisWeekBeen();
                                thisWeekBeen.setPrice(document.getString("price"));
                                thisWeekBeen.setSenderId(document.getString("senderId"));
                                // TimeStamp is read as a string and shown unchanged in the row's
                                // minutes field.
                                thisWeekBeen.setTime(document.getString("TimeStamp"));
                                thisWeekBeen.setEmojiImage(document.getString("emoji"));
                                thisWeekBeen.setUsername(document.getString("username"));
                                thisWeekBeen.setProfilePicture(document.getString("userProfile"));
                                thisWeekBeen.setLiked(document.getString("Liked"));
                                // The id is taken from the giftId field, not from
                                // document.getId(); the adapter later uses it as the gifts
                                // document id for the like update.
                                thisWeekBeen.setId(document.getString("giftId"));
                                thisWeekBeen.setReceiverId(document.getString("receiverId"));

                                thisWeekBeenList.add(thisWeekBeen);
                                // The adapter, layout manager and animator are rebuilt for each
                                // document around the growing list, so after the last document the
                                // view shows every gift. With zero results no adapter is set and
                                // the list stays empty.
                                thisWeekGiftsAdapter = new ThisWeekGiftsAdapter(getContext(), thisWeekBeenList);
                                RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
                                recyclerView_activity.setLayoutManager(mLayoutManager2);
                                recyclerView_activity.setItemAnimator(new DefaultItemAnimator());
                                recyclerView_activity.setAdapter(thisWeekGiftsAdapter);
                                thisWeekGiftsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.w("Tarang", "Error getting documents.", task.getException());
                            // getContext is null once the fragment is detached, which can happen
                            // because the query finishes asynchronously.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Could not load gifts. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }


}
