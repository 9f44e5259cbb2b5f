/*
 * Shows the balance live through a Firestore snapshot listener that is attached in onCreateView
 * and removed in onDestroyView, so updates stop once the view is gone. Back pops the parent back
 * stack, and buy opens GetCoinActivity.
 */
package com.renvolin.gifts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.renvolin.databinding.FragmentProfileCoinBinding;

/**
 * The signed-in user's coin balance (Mecoinbalance/<uid>.currentbalance) and the way to the coin shop.
 */
public class Profile_coin extends Fragment {

    private FragmentProfileCoinBinding binding;
    private ListenerRegistration balanceRegistration;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileCoinBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.buyButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), GetCoinActivity.class)));
        // Needs a signed-in Firebase user; with none, getCurrentUser() returns null and the
        // getUid() call throws.
        balanceRegistration = FirebaseFirestore.getInstance().collection("Mecoinbalance")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addSnapshotListener((snapshot, e) -> {
                    // Updates are skipped once the view is gone or when the document is missing,
                    // so the old text stays.
                    if (binding != null && snapshot != null && snapshot.exists()) {
                        // getDouble returns a Double, so a balance of 50 shows as "50.0" and a
                        // missing field shows as "null".
                        binding.balanceCount.setText(String.valueOf(snapshot.getDouble("currentbalance")));
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before binding is cleared, and nulled so that a second call does
        // nothing.
        if (balanceRegistration != null) {
            balanceRegistration.remove();
            balanceRegistration = null;
        }
        binding = null;
    }
}
