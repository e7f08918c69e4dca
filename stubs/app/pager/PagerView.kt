// Stand-in for ViewPager2 under the second renamed name named by app/wrapper/MultiPurposeHolder (perform) uses: the pager stand-in.
package app.pager

typealias PagerView = pager.PagerView
