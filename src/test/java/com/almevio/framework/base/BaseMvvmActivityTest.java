package com.almevio.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.almevio.framework.databinding.TitleLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMvvmActivityTest {

  public static class PageModel extends ViewModel {
  }

  public static class Page extends BaseMvvmActivity<TitleLayoutBinding, PageModel> {
    String title;
    String shownTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
      shownTitle = title;
      binding.titleContent.setText(title);
    }
  }

  /** Stands for the router's generated injector of Page. */
  public static class Page_inject {
    public void injectAttrValue(Page page) {
      page.title = page.getIntent().getStringExtra("title");
    }
  }

  @Test
  public void bindingAndExtrasAreReadyBeforeInitView() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Page.class).putExtra("title", "Settings");
    Page page = Robolectric.buildActivity(Page.class, intent).setup().get();

    assertEquals("Settings", page.shownTitle);
    assertEquals("Settings", page.binding.titleContent.getText().toString());
    assertEquals(page.binding.imgBack, page.findViewById(com.almevio.framework.R.id.img_back));
    assertNotNull(page.getViewModel());
  }
}
