/*
 * Lists the accounts followed by the user whose id is in the arguments. It makes one request to
 * the same followers endpoint that FollowersFragment uses and keeps the relations made by that
 * user, the opposite filter to FollowersFragment's. The list is loaded once per created view and
 * is not refreshed afterwards.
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

import com.renvolin.adapter.FollowItemAdapter;
import com.renvolin.databinding.FollowingFragmentBinding;
import com.renvolin.model.FollowersModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The accounts followed by the user in the arguments: the follow relations made by that user.
 */
public class FollowingFragment extends Fragment {

    private FollowingFragmentBinding binding;
    private final List<FollowersModel> data = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FollowingFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A local variable, so the callback can capture it.
        String objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        binding.recyclerViewFollowings.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerViewFollowings.setAdapter(new FollowItemAdapter(data, requireContext()));
        WebApiManager.shared(requireContext()).service.followers(objectId).enqueue(new Callback<List<FollowersModel>>() {
            @Override
            public void onResponse(Call<List<FollowersModel>> call, Response<List<FollowersModel>> response) {
                // A null body leaves the list as it was, but the empty-state view below is still
                // updated.
                if (response.body() != null) {
                    data.clear();
                    for (FollowersModel model : response.body()) {
                        // A row from objectId to B is kept; a row from A to objectId is dropped.
                        if (objectId.equals(model.getByUserId())) {
                            data.add(model);
                        }
                    }
                }
                // binding is null after onDestroyView, so a late response only updates data.
                if (binding != null) {
                    binding.recyclerViewFollowings.getAdapter().notifyDataSetChanged();
                    binding.llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<FollowersModel>> call, Throwable t) {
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
