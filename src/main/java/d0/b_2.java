package d0;

import com.solrivo.android.main.activity.TaskDispatcher;

import fragment.DictionaryFragment;

// App runnable: variant 5 (the only one) shows the word page of the TaskDispatcher's fragment again.
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(int variant, Object owner) {
        this.a = variant;
        this.b = owner;
    }

    @Override
    public void run() {
        DictionaryFragment fragment = (DictionaryFragment) ((TaskDispatcher) b).target;
        if (fragment.resultView != null)
            fragment.refresh();
    }
}
