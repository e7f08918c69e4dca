// Stand-in for androidx's window insets under the second renamed name named by app/wrapper/MultiPurposeHolder (onApplyInsets) uses.
package app.view

typealias InsetsSnapshot = ViewInsets
