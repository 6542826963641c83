package com.almevio.framework.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  @Test
  public void loadingDialogBindingFindsItsViewsInTheBuiltLayout() {
    Application app = RuntimeEnvironment.getApplication();
    FrameLayout parent = new FrameLayout(app);
    DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(app), parent, true);
    assertSame(parent, binding.getRoot().getParent());
    assertNotNull(binding.ivImage);
    assertNotNull(binding.toast);
    assertEquals(com.almevio.framework.R.id.tvMsg, binding.tvMsg.getId());
  }
}
