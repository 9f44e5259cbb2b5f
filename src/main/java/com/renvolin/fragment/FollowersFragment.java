/*
 * Lists the pending follow requests and then the followers of the user whose id is in the
 * arguments. loadFollowers chains two requests, the follow requests first and then the follower
 * relations. The list shared with the adapter is rebuilt only when both answers have arrived,
 * keeping only relations that point to this user. A row action goes to onFollow: a "Pending" row
 * is accepted with its relation id, and any other row sends a follow request back to its sender. A
 * successful action reloads the whole list.
 */
package com.renvolin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolin.adapter.FollowersItemAdapter;
import com.renvolin.databinding.FragmentFollowersBinding;
import com.renvolin.model.FollowersModel;
import com.renvolin.model.payload.FollowAddPayloadModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending follow requests, then the followers of the user in the arguments. A pending row accepts,
 * any other action row follows back.
 */
public class FollowersFragment extends Fragment {

    private FragmentFollowersBinding binding;
    /**
     * Shared with the adapter; loadFollowers clears and refills it.
     */
    private final List<FollowersModel> data = new ArrayList<>();
    private String objectId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFollowersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry the object id, which names whose followers are shown.
        objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        binding.rlfollowers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rlfollowers.setAdapter(new FollowersItemAdapter(data, requireContext(), this::onFollow));
        loadFollowers();
    }

    private void loadFollowers() {
        WebApiManager.shared(requireContext()).service.followRequests(objectId).enqueue(new Callback<List<FollowersModel>>() {
            @Override
            public void onResponse(Call<List<FollowersModel>> call, Response<List<FollowersModel>> response) {
                // Returns early when the fragment is detached, before requireContext is used.
                if (!isAdded()) {
                    return;
                }
                // A null body, from an error status or an empty answer, is treated as having no
                // requests.
                List<FollowersModel> requests = response.body();
                // The followers request starts only after the requests answer arrives, which keeps
                // requests at the top of the list.
                WebApiManager.shared(requireContext()).service.followers(objectId).enqueue(new Callback<List<FollowersModel>>() {
                    @Override
                    public void onResponse(Call<List<FollowersModel>> call, Response<List<FollowersModel>> response) {
                        // Clearing inside the second callback means a failed followers request
                        // leaves the earlier contents in place.
                        data.clear();
                        if (requests != null) {
                            data.addAll(requests);
                        }
                        if (response.body() != null) {
                            for (FollowersModel model : response.body()) {
                                // Keeps relations whose target is this user. A row from A to
                                // objectId is kept, and a row from objectId to B is dropped.
                                if (objectId.equals(model.getToUserId())) {
                                    data.add(model);
                                }
                            }
                        }
                        showData();
                    }

                    @Override
                    public void onFailure(Call<List<FollowersModel>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<FollowersModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void showData() {
        // data is still updated when the view is gone; only the view work is skipped.
        if (binding != null) {
            binding.rlfollowers.getAdapter().notifyDataSetChanged();
            binding.llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onFollow(FollowersModel model) {
        // The acting user is the one stored in preferences, not the profile being viewed.
        String myId = PreferenceHelper.getInstance(requireContext()).getObjectId();
        Call<ResponseBody> call;
        // The comparison is exact and case-sensitive; any other relation type takes the
        // follow-back branch.
        if ("Pending".equals(model.getRelationType())) {
            FollowAddPayloadModel payload = new FollowAddPayloadModel();
            payload.setFollowId(model.getUserRelationId());
            call = WebApiManager.shared(requireContext()).service.followAdd(myId, payload);
        } else {
            FollowRequestsAddPayloadModel payload = new FollowRequestsAddPayloadModel();
            payload.setUserId(myId);
            payload.setRequestedUserId(model.getByUserId());
            call = WebApiManager.shared(requireContext()).service.followRequestsAdd(myId, payload);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isAdded()) {
                    // Reloads to show the new relation state, but only while the fragment is
                    // attached.
                    loadFollowers();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
