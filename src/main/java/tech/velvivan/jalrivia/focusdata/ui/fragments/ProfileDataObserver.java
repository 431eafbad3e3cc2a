/*
 * Observes the growth profile for the setup without the id stream. A null profile is ignored, and
 * the views stay as they are. A non-null profile is bound through
 * GrowthProfileFragment.bindProfile. The observer then replaces its previous RankObserver on
 * titleLiveData with a new one holding this profile, so one rank observer stays attached and it
 * checks the latest profile.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import androidx.lifecycle.LiveData;

import app.model.GrowthProfile;

import b1.t.c.j;

import x0.n.f0;
import androidx.lifecycle.LifecycleOwner;

public final class ProfileDataObserver<T> implements f0<T> {

    public final GrowthProfileFragment fragment;

    private RankObserver rankObserver;

    public ProfileDataObserver(GrowthProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(T obj) {
        GrowthProfile growthProfile = (GrowthProfile) obj;
        if (growthProfile == null) {
            return;
        }
        GrowthProfileFragment.bindProfile(fragment, growthProfile);

        LiveData<T> titleLiveData = (LiveData) fragment.getViewModel().titleLiveData;
        LifecycleOwner rankOwner = fragment.getViewLifecycleOwner();
        j.d(rankOwner, "viewLifecycleOwner");
        if (rankObserver != null) {
            titleLiveData.removeObserver(rankObserver);
        }
        rankObserver = new RankObserver(growthProfile, this);
        titleLiveData.observe(rankOwner, rankObserver);
    }
}
