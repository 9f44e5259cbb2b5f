/*
 * Lists gifts from the Firestore "gifts" collection whose senderId equals the fragment's "userID"
 * argument, newest first by TimeStamp, using AllGiftAdapter. The query runs once, when the view is
 * created. On success each document is mapped to an AllGiftsBean and the RecyclerView gets an
 * adapter over the growing list; on failure only a warning is logged.
 */
package com.renvolin.gifts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.ArrayList;
import java.util.List;

public class All_gifts_fragment extends Fragment {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    private String userId = "";
    private RecyclerView all_gifts_recyclerview;
    AllGiftAdapter allGiftAdapter;

    public All_gifts_fragment() {
        // Required empty public constructor
    }

    public String objectId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_gifts_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            userId = getArguments().getString("userID");
            Log.d("Robin", "userobjectId: " + userId);
        }

        all_gifts_recyclerview = view.findViewById(R.id.all_gifts_recyclerview);

        // Needs a signed-in Firebase user, since getCurrentUser() returns null otherwise and this
        // call would throw.
        mFirebaseAuth.getCurrentUser().getUid();

        // Firestore needs a composite index for an equality filter on senderId combined with
        // ordering by TimeStamp.
        db.collection("gifts")
                .whereEqualTo("senderId", userId).orderBy("TimeStamp", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<AllGiftsBean> allGiftsBeans = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Log.d("RobinGetData", " RobinAdapterThisWeek" + document.getData());
                                AllGiftsBean allGiftsBean = new AllGiftsBean();
                                allGiftsBean.setPrice(document.getString("price"));
                                // The bean's sender id, user name and picture come from the
                                // receiver fields, so each row shows and links to the gift's
                                // recipient.
                                allGiftsBean.setSenderId(document.getString("receiverId"));
                                // getString throws if a field holds a non-string value, so
                                // TimeStamp, Liked and the other fields read here must be stored
                                // as strings.
                                allGiftsBean.setTime(document.getString("TimeStamp"));
                                allGiftsBean.setEmojiImage(document.getString("emoji"));
                                allGiftsBean.setUsername(document.getString("receiverName"));
                                allGiftsBean.setProfilePicture(document.getString("receiverProfile"));
                                allGiftsBean.setGiftId(document.getString("giftId"));
                                // AllGiftAdapter treats only the exact string "true" as liked.
                                allGiftsBean.setLiked(document.getString("Liked"));
                                allGiftsBeans.add(allGiftsBean);
                                // The adapter is rebuilt and reattached after each document, so
                                // the list shown matches the documents mapped so far. With no
                                // matching documents, no adapter is set at all.
                                allGiftAdapter = new AllGiftAdapter(getContext(), allGiftsBeans);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                all_gifts_recyclerview.setLayoutManager(mLayoutManager);
                                all_gifts_recyclerview.setItemAnimator(new DefaultItemAnimator());
                                all_gifts_recyclerview.setAdapter(allGiftAdapter);
                                allGiftAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.w("Robin", "Error getting documents.", task.getException());
                        }
                    }
                });
    }
}
