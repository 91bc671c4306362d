/*
 * Lists the problems the signed-in user has not answered yet, so one can be picked for a new
 * answer. All problems come from a JSON string cached in SharedPreferences. Any problem whose id
 * already appears in the user's answers is filtered out before the list is bound. Picking a
 * problem opens the answer editor, and a successful save there closes this screen as well.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.MyAnswerModel;
import com.belvinex.shejiao.model.MyProblemModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.ProblemSelectAdapter;

import account.LoginManager;

import app.ui.binding.MyProblemSelBinding;

public class MyProblemSelActivity extends BaseActivity {

    public static final int REQUEST_EDIT_ANSWER = 101;

    public MyProblemSelBinding binding;

    public ProblemSelectAdapter adapter;

    public List<MyProblemModel> problems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = MyProblemSelBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        loadProblems();
    }

    /**
     * Worked example: if the cached list holds problems 1, 2 and 3 and the user's answers point at
     * problem 2, problems 1 and 3 are shown. With no cached JSON the list stays empty, but the
     * adapter is still set. With no login user, or no answers, the whole cached list is shown. A
     * parse error is printed and skips initAdapter.
     */
    public final void loadProblems() {

        try {

            problems = new ArrayList<>();

            String json = SPUtils.getInstance().getString("allproblem.json");

            if (!TextUtils.isEmpty(json)) {

                List<MyProblemModel> list1 = new Gson().fromJson(json, new TypeToken<List<MyProblemModel>>() {}.getType());

                List<MyAnswerModel> list2 = LoginManager.getInstance().getLoginUser() != null
                        ? LoginManager.getInstance().getLoginUser().myAnswers : null;

                if (list2 != null && list2.size() > 0) {

                    if (list1 != null && list1.size() > 0) {

                        for (MyProblemModel item : list1) {

                            boolean isFlag = false;

                            for (MyAnswerModel cc : list2) {
                                if (cc.myProblem.id == item.id) {

                                    isFlag = true;
                                    break;
                                }
                            }

                            if (!isFlag) {
                                problems.add(item);
                            }
                        }
                    }
                } else if (list1 != null && list1.size() > 0) {
                    problems.addAll(list1);
                }
            }
            initAdapter();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void initAdapter() {

        adapter = new ProblemSelectAdapter(problems);

        adapter.setOnItemClickListener(this::onProblemItemClick);

        binding.recyclerView.setAdapter(adapter);
    }

    private void onProblemItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent(this, EditMyAnswerActivity.class);
        // The clicked problem is passed as the my_problem extra, and the result comes back under
        // REQUEST_EDIT_ANSWER.
        intent.putExtra("my_problem", problems.get(position));
        startActivityForResult(intent, REQUEST_EDIT_ANSWER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the answer editor closes this picker too, returning to the screen that
        // opened it.
        if (requestCode == REQUEST_EDIT_ANSWER && resultCode == RESULT_OK) {
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_ANSWER) {

            try {

                finish();

            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

}
