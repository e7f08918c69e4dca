// Stand-in for a renamed ViewPager2 internal (named by app/wrapper/MultiPurposeHolder, perform): the pager's accessibility provider.
package app.pageraccess

class PagerAccessibility(@JvmField val pager: pager.PagerView)
