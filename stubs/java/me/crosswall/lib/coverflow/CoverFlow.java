// Stand-in for CoverFlow (not served by the registry): shrinks and draws together the side pages of a ViewPager.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        /** How much a page one step away from the middle shrinks (0..1). */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /** Gap between pages, in pixels. */
        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** How far each side page moves toward the middle, in pixels. */
        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            if (pager == null) {
                throw new IllegalStateException("with(ViewPager) must be called first");
            }
            final float pageScale = scale;
            final float space = spaceSize;
            pager.setPageMargin((int) pagerMargin);
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float distance = Math.min(1f, Math.abs(position));
                    float s = 1f - pageScale * distance;
                    page.setScaleX(s);
                    page.setScaleY(s);
                    page.setTranslationX(-position * space);
                }
            });
            return new CoverFlow();
        }
    }
}
