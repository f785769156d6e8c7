/*
 * Renders and handles clicks on the top level of a book catalog tree, as view type 1 in a node
 * adapter. A full bind sets the title and snaps the arrow to the node's state. A click toggles the
 * node with EXPAND_COLLAPSE_PAYLOAD, and the payload bind that follows animates the arrow. The
 * click then tells FirstListener which catalog id to open: the node's own id, or else the id of
 * its first child.
 */
package com.renneza.cmai.knowledge.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.BookCatalogAdapter;
import com.renneza.cmai.knowledge.bean.node.BookFirstCatalogBean;
import com.renneza.cmai.knowledge.bean.node.BookSecondCatalogBean;
import com.renneza.cmai.knowledge.listener.FirstListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BookFirstCatalogProvider extends BaseNodeProvider {

    /**
     * Receives the id to open and a flag. The flag is true when the id belongs to this top-level
     * node and false when it was taken from the node's first child.
     */
    FirstListener firstListener;

    public BookFirstCatalogProvider(FirstListener firstListener) {
        this.firstListener = firstListener;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the types of the other providers in the same adapter, because the
        // adapter picks a provider by this number.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_first_catalog;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        BookFirstCatalogBean bean = (BookFirstCatalogBean) baseNode;
        baseViewHolder.setText(R.id.tvTitle, bean.getTitle());
        // Passing false means a full bind, such as on scroll or recycling, sets the rotation
        // directly without animating.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data, @NotNull List<?> payloads) {
        // A single refresh can carry several payloads, so each one is checked in turn.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the payload passed to expandOrCollapse in onClick. Only that refresh animates
            // the arrow, and other payloads are ignored.
            if (payload instanceof Integer && (int) payload == BookCatalogAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * 根据状态改变箭头方向
     * @param helper BaseViewHolder
     * @param data 当前节点的数据
     * @param animate 是否开启动画
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean animate) {
        BookFirstCatalogBean entity = (BookFirstCatalogBean) data;
        ImageView imageView = helper.getView(R.id.ivArrow);
        // Expanded nodes point the arrow at 0 degrees and collapsed nodes at 90 degrees. When
        // animating, the rotation eases to that angle over 200 ms with a decelerate curve.
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
            } else {
                imageView.setRotation(90f);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        try {
            BookFirstCatalogBean entity = (BookFirstCatalogBean) data;
            // Toggles with animation and notifies using EXPAND_COLLAPSE_PAYLOAD, which convert picks up to
            // animate the arrow.
            getAdapter().expandOrCollapse(position, true, true, BookCatalogAdapter.EXPAND_COLLAPSE_PAYLOAD);
            // With a non-empty id such as "abc", the listener gets ("abc", true). With an empty id
            // it gets the first child's id with false, and nothing is sent when the node has no
            // children.
            if (!TextUtils.isEmpty(entity.getId())) {
                firstListener.onListener(entity.getId(),true);
            }else {
                if (entity.getChildNode()!=null && entity.getChildNode().size()>0){
                    firstListener.onListener(((BookSecondCatalogBean) entity.getChildNode().get(0)).getId(),false);
                }
            }
        }catch (Exception e){
            // A failed cast or an exception from the listener is caught and printed here instead
            // of propagating. The toggle may already have happened by then.
            e.printStackTrace();
        }
    }
}
