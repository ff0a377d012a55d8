/*
 * Dice screen: the minus and plus buttons set a count of dice held in a text view, and the roll
 * button hides the dice, plays an animation picked by that count and starts RollDelayTask on a new
 * thread. Four seconds later HideGifRunnable, posted back to the UI thread, hides the animation
 * and calls setDiceFaces, which shows that many dice with random faces. The count travels as a
 * shared IntRef through both tasks, and every view is reached through findCachedView's lazy
 * id-to-view map.
 */
package rotating.disc.with.activty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Random;

import kotlin.jvm.internal.Ref;
import rotating.disc.with.R;
import rotating.disc.with.ViewIds;
import rotating.disc.with.ad.AdActivity;

public final class ShaiziActivity extends AdActivity {


    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaizi;
    }

    /**
     * 处理布局内容
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("骰子决定");
        ((QMUIAlphaImageButton) findCachedView(ViewIds.btnJian)).setOnClickListener(v -> {
            // The watcher disables this button at 1, so a click here takes the count from at least
            // 2 down by one; parseInt throws NumberFormatException if the text is not a plain
            // integer.
            int number = Integer.parseInt(((TextView) findCachedView(ViewIds.tvCount)).getText().toString());
            ((TextView) findCachedView(ViewIds.tvCount)).setText(String.valueOf(number - 1));
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.btnJia)).setOnClickListener(v -> {
            // The watcher disables plus at 5, which keeps the count within the five dice views and
            // the five animation images.
            int number = Integer.parseInt(((TextView) findCachedView(ViewIds.tvCount)).getText().toString());
            ((TextView) findCachedView(ViewIds.tvCount)).setText(String.valueOf(number + 1));
        });
        ((TextView) findCachedView(ViewIds.tvCount)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps the count within 1..5: minus is disabled at 1 and plus at 5. Until the text
            // first changes, the buttons keep their first state: minus disabled at the count's 1.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int number = Integer.parseInt(((TextView) findCachedView(ViewIds.tvCount)).getText().toString());
                ((QMUIAlphaImageButton) findCachedView(ViewIds.btnJian)).setEnabled(number > 1);
                ((QMUIAlphaImageButton) findCachedView(ViewIds.btnJia)).setEnabled(number < 5);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // An ImageButton does not read android:enabled from its layout, so minus starts disabled here.
        ((QMUIAlphaImageButton) findCachedView(ViewIds.btnJian)).setEnabled(false);

        ((QMUIAlphaTextView) findCachedView(ViewIds.tvRoll)).setOnClickListener(v -> onRollClicked(this));

        showBanner((FrameLayout) findCachedView(ViewIds.bannerContainer));
    }


    /**
     * Public static bridge to the private startRoll, used by the roll button's listener.
     */
    public static final void onRollClicked(ShaiziActivity activity) {
        activity.startRoll();
    }

    /**
     * Public and static because showDiceFaces is private and the caller lives in another class.
     */
    public static final void setDiceFaces(ShaiziActivity activity, int count) {
        activity.showDiceFaces(count);
    }

    // 显示 count 个骰子并为每个骰子随机设置点数
    private final void showDiceFaces(int count) {
        // Face images for one die. The index passed in comes from nextInt(6), so it is in 0..5.
        Integer[] faces = {R.mipmap.s1, R.mipmap.s2, R.mipmap.s3, R.mipmap.s4, R.mipmap.s5, R.mipmap.s6};
        // Only counts 1 to 5 match a case; any other count shows nothing, leaving every die hidden
        // as startRoll left it. Each shown die draws its face from a fresh Random, so the dice are
        // independent.
        switch (count) {
            case 1:
                ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s1)).setImageResource(faces[new Random().nextInt(6)]);
                break;
            case 2:
                ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s2)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s1)).setImageResource(faces[new Random().nextInt(6)]);

                ((ImageView) this.findCachedView(ViewIds.s2)).setImageResource(faces[new Random().nextInt(6)]);
                break;
            case 3:
                ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s2)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s3)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s1)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s2)).setImageResource(faces[new Random().nextInt(6)]);

                ((ImageView) this.findCachedView(ViewIds.s3)).setImageResource(faces[new Random().nextInt(6)]);
                break;
            // Four dice use s1, s2, s4 and s5; s3 stays hidden from startRoll.
            case 4:
                ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s2)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s5)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s4)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s1)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s2)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s5)).setImageResource(faces[new Random().nextInt(6)]);

                ((ImageView) this.findCachedView(ViewIds.s4)).setImageResource(faces[new Random().nextInt(6)]);

                break;
            // Five shows every die view; as the last case it needs no break.
            case 5:
                ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s2)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s3)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s5)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s4)).setVisibility(View.VISIBLE);
                ((ImageView) this.findCachedView(ViewIds.s1)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s2)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s3)).setImageResource(faces[new Random().nextInt(6)]);
                ((ImageView) this.findCachedView(ViewIds.s5)).setImageResource(faces[new Random().nextInt(6)]);

                ((ImageView) this.findCachedView(ViewIds.s4)).setImageResource(faces[new Random().nextInt(6)]);

        }
    }

    // 隐藏骰子并播放摇骰动画, 4 秒后显示结果
    private final void startRoll() {
        ((ImageView) this.findCachedView(ViewIds.s1)).setVisibility(View.GONE);
        ((ImageView) this.findCachedView(ViewIds.s2)).setVisibility(View.GONE);
        ((ImageView) this.findCachedView(ViewIds.s3)).setVisibility(View.GONE);
        ((ImageView) this.findCachedView(ViewIds.s4)).setVisibility(View.GONE);
        ((ImageView) this.findCachedView(ViewIds.s5)).setVisibility(View.GONE);
        // An IntRef so the count can be handed by reference to RollDelayTask and changed later by
        // HideGifRunnable.
        Ref.IntRef counter = new Ref.IntRef();
        // If the text is not an integer, parseInt throws after the dice were already hidden.
        counter.element = Integer.parseInt(((TextView) this.findCachedView(ViewIds.tvCount)).getText().toString());
        // One animation per count, indexed by count minus one, so count 1 uses dice1 and count 5
        // uses dice5.
        Integer[] diceImages = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5};

        // Stays disabled until HideGifRunnable re-enables it, so a second roll cannot start while
        // one is pending.
        this.findCachedView(ViewIds.tvRoll).setEnabled(false);
        ((ImageView) this.findCachedView(ViewIds.ivGif)).setVisibility(View.VISIBLE);
        // The decrement turns the count 1..5 into index 0..4, e.g. count 3 loads dice3 from index
        // 2; a count outside 1..5 would index outside the array.
        Glide.with(context)
                .load(diceImages[--counter.element]).into((ImageView) this.findCachedView(ViewIds.ivGif));

        (new Thread(new RollDelayTask(this, counter))).start();
    }

    /**
     * Looks a view up by id once and reuses it; the map itself is made on the first call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored too, but get returns null for it, so the lookup is
        // simply repeated on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
