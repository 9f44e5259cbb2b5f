/*
 * Adds two tabs, Received and Sent, over a ViewPager whose GiftAdapter gets a page count and the
 * user id from the "ObjectID" extra. Two listeners keep tab and page selection in step in both
 * directions.
 */
package com.renvolin.gifts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.databinding.ActivityProfileGiftsBinding;

/**
 * The gifts the user in the "ObjectID" extra received and sent, in two tabs.
 */
public class Profile_gifts extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileGiftsBinding binding = ActivityProfileGiftsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrowEditprofile.setOnClickListener(v -> finish());
        binding.tabLayoutGift.addTab(binding.tabLayoutGift.newTab().setText("Received"));
        binding.tabLayoutGift.addTab(binding.tabLayoutGift.newTab().setText("Sent"));
        // The count 2 matches the two tabs added above; a null extra is passed on as is.
        binding.viewPagerGift.setAdapter(new GiftAdapter(this, getSupportFragmentManager(), 2, getIntent().getStringExtra("ObjectID")));
        binding.viewPagerGift.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutGift));
        binding.tabLayoutGift.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPagerGift));
    }
}
