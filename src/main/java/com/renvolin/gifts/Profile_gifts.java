package com.renvolin.gifts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.databinding.ActivityProfileGiftsBinding;

/**
 * The gifts of the user in the "ObjectID" extra: this week's and all, in two tabs.
 */
public class Profile_gifts extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileGiftsBinding binding = ActivityProfileGiftsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrowEditprofile.setOnClickListener(v -> finish());
        binding.tabLayoutGift.addTab(binding.tabLayoutGift.newTab().setText("This week"));
        binding.tabLayoutGift.addTab(binding.tabLayoutGift.newTab().setText("All"));
        binding.viewPagerGift.setAdapter(new GiftAdapter(this, getSupportFragmentManager(), 2, getIntent().getStringExtra("ObjectID")));
        binding.viewPagerGift.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutGift));
        binding.tabLayoutGift.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPagerGift));
    }
}
