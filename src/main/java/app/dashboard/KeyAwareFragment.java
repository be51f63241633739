/*
 * Base fragment that takes focus on its root view so the back key closes it. A key listener
 * consumes both halves of a back press and calls goBack only on the release, which by default
 * removes the fragment from its parent FragmentManager. viewModelFactory is built in onAttach, so
 * subclasses can use it from onCreateView onward. Subclasses may override goBack to change what
 * back does.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * 处理键盘事件的Fragment基类
 */

public class KeyAwareFragment extends Fragment {

    //view model 的工厂，在onAttach中创建，供子类使用
    protected ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //将view的各层焦点给本fragment，是否焦点在view中，都先交给本来处理
        view.setFocusableInTouchMode(true);
        // Focus is needed because a view's key listener only receives key events while it has
        // focus.
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            /**
             * @return true为即拦截了事件处理，不传给系统。false为传给系统。
             */
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //这里会调用到二次
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        goBack();
                    }
                    // The down event is also consumed, so the system never handles the back press
                    // on its own, and goBack runs once per press.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getActivity() == null ? null : getActivity().getApplication());
    }

    /**
     * 返回上级窗体
     */
    protected void goBack() {
        // The removal is committed asynchronously, so the fragment is still attached when goBack
        // returns.
        this.getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
