/*
 * Fragment that shows a new student's invitation in a list, with the student's avatar above it.
 * onViewCreated creates the adapter and sets up the RecyclerView. onActivityCreated, which runs
 * after it, reads the NewStudent from saved state or arguments, gives it to the adapter, triggers
 * the row rebuild and loads the avatar. The student is saved under the same "newStudent" key and
 * torn down with the adapter in onDestroyView.
 */
package com.pridano.edu.ui.invite;

import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;

import android.edu.push.domain.NewStudent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.R;

public class InviteFragment extends BaseFragment {
    RecyclerView recyclerView;
    ImageView avatar;

    private InviteAdapter adapter;
    /**
     * Turns footer detail clicks into a call back on this fragment with its student.
     */
    private InviteAdapter.ItemClickListener onItemClickListener
            = new ItemClickBridge(this);
    NewStudent student;

    private void showAvatar(NewStudent student) {
        if (student != null) {
            // Placeholder depends on the student's gender.
            int resId = student.gender == 0 ? R.drawable.icon_new_student_boy
                    : R.drawable.icon_new_student_girl;
            // The gender icon is passed as both the fallback and the placeholder of the avatar
            // request.
            GlideRequest<Drawable> request = GlideApp.with(getContext())
                    .load(student.avatar);
            request.fallbackId(resId);
            request.placeholderId(resId);
            request.noAnimation();
            request.into(avatar);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is preferred over arguments, so a recreated fragment restores the student it
        // saved. A missing key leaves student null, so the list shows only the footer and no
        // avatar is loaded.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        student = (NewStudent) bundle.getSerializable("newStudent");
        // adapter exists here because onViewCreated has already run. notifyDataSetChanged is what
        // makes InviteDataObserver rebuild the rows from this student.
        adapter.setStudent(student);
        adapter.notifyDataSetChanged();
        showAvatar(student);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onActivityCreated.
        outState.putSerializable("newStudent", student);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new InviteAdapter(getContext());
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutMgr);
        // The builder wraps InviteItemDecoration, which reserves and draws dividers under content
        // rows.
        ImageLoaderBuilder builder = new ImageLoaderBuilder(getContext());
        builder.add(new InviteItemDecoration(getContext()));
        recyclerView.addItemDecoration(builder.build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(onItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // destroy empties the rows and detaches the observer. A new adapter is created on the
            // next onViewCreated.
            adapter.destroy();
        }
    }

    public void close() {
        // Finishes the hosting activity rather than only removing this fragment. It is reached
        // from the close view through CloseClickListener.
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite;
    }

}
