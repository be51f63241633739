/*
 * Collects one line of text in an overlay fragment: the initial text and hint are stored on the
 * instance, copied into a DeviceNameViewModel when the view is created, and reach the layout
 * through data binding. Setters must run before onCreateView, which reads them. After a 500 ms
 * delay onStart focuses the field with the cursor at the end. OK runs the optional validator and,
 * if it passes, removes the fragment through navigator, as Cancel does without any check; neither
 * button hands the entered text back to a caller.
 */
package app.dashboard;

import app.dashboard2.DeviceNameViewModel;
import app.ui.settings.InputBarBinding;
import app.bluetooth.Logger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import cn.pridedex.phonemirrorBox.R;

/**
 * A caller adds it through the FragmentManager passed to newInstance and configures it with the
 * setters before the view is built.
 */
public class InputFragment extends Fragment {

    /**
     * Returning false keeps the fragment open and shows a short toast; returning true lets OK
     * close it.
     */
    public interface InputValidator {
        public boolean validate(String text);
    }

    /**
     * Set by newInstance. An instance created any other way takes the manager it was added to in
     * onAttach, since both button listeners dereference it.
     */
    private FragmentManager navigator;
    /**
     * Stays null unless setInitialValues runs first; it is then passed unchanged to
     * setPrimaryName.
     */
    private String initialText;
    private String hint;
    private DeviceNameViewModel viewModel;
    private InputBarBinding binding;
    private InputValidator validator;
    /**
     * Applied to the field only once, in onCreateView, so later calls to setInputType do not
     * change a view that already exists.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;

    /**
     * 创建一个新的实例
     * @param navigator 用来关闭的管理器
     * @return 返回了一个实例
     */
    public static InputFragment newInstance(FragmentManager navigator) {
        InputFragment fragment = new InputFragment();
        fragment.navigator = navigator;
        return fragment;
    }


    /**
     * Runs after onCreateView, so binding is already set when the listeners are attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = navigator.beginTransaction();
                transaction.remove(InputFragment.this);
                transaction.commit();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = binding.inputField.getText().toString();
                // With no validator set, any text, including an empty string, closes the fragment.
                if (validator != null) {
                    if (!validator.validate(text)) {
                        Toast.makeText(getContext(), R.string.ho, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                FragmentTransaction transaction = navigator.beginTransaction();
                transaction.remove(InputFragment.this);
                transaction.commit();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Handler is created on the thread running onStart, and the delay lets the view settle
        // before focus is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.inputField.requestFocus();
                try {
                    // 将光标移到文字末尾
                    binding.inputField.setSelection(binding.inputField.length());
                }catch (Exception e)
                {
                    // A failure to place the cursor is printed and ignored, so focus stays even
                    // when the cursor cannot be moved.
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.bo, container, false);

        // If the fragment has no activity, the factory receives a null Application.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getActivity() == null ? null : getActivity().getApplication());
        // Scoping the ViewModel to this fragment gives each instance its own name values.
        viewModel = new ViewModelProvider(this, factory).get(DeviceNameViewModel.class);
        binding.setInputModel(viewModel);
        // Ties the binding to this fragment's lifecycle, so bound values update while the view is
        // active.
        binding.setLifecycleOwner(this);
        binding.inputField.setInputType(inputType);
        viewModel.setPrimaryName(initialText);
        viewModel.setSecondaryName(hint);
        return binding.getRoot();
    }

    /**
     * 设置初始值。在onCreateView之前要调用这个，才有用的
     * @param text 初始文字
     * @param hint 初始提示文字
     */
    public void setInitialValues(String text, String hint) {
        this.initialText = text;
        this.hint = hint;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes every event except ACTION_UP, so the field's own touch handling
        // only sees the release; every event is also logged.
        binding.inputField.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                Logger.log("InputFragment,onTouch: "+event.toString());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a manager given to newInstance and falls back to the one the fragment was added
        // to.
        if (navigator == null) {
            navigator = getFragmentManager();
        }
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
