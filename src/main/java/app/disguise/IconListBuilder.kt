/*
 * Rebuilds the icon list from alias indices 0 to 6 and leaves out the one whose activity class
 * equals the view model's activityName. It then stores the result as iconItems and emits a sorted
 * copy.
 */
package app.disguise

/**
 * 将替换图标列表中已生效的图标过滤掉
 * 生成改变后的图标列表
 * 缓存list数据
 * 触发订阅事件刷新列表
 */
internal class IconListBuilder(val viewModel: DisguiseViewModel) {
    suspend fun build() {
        val list = ArrayList<IconList>()
        var j = 0
        while (j < 7) {
            if (viewModel.activityName != LauncherAliases.activityClassName(j)) {
                list.add(IconList(j, j, LauncherAliases.iconResIdFor(j), LauncherAliases.appLabelFor(j), false))
            }
            j += 1
        }
        viewModel.iconItems = list
        viewModel.emitIconList()
    }
}
